/*
 * Builds a CCPA privacy dialog from view model data. onCreate must set viewModel before
 * onViewCreated reads it. onViewCreated caches the views and can embed a PromptFragment. It then
 * fills the title and description from preferences and sets up three option links from
 * requestHandler config and translations. It wires the logo and button to ConsentClickListener and
 * applies the optional theme colors and typeface. Last, it passes yes/no flags to SharedStorage.d.
 * Cancelling the dialog finishes the hosting activity.
 */
package app.consent2

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.handlers.ClickDispatcher
import app.ui.ConsentDialogFragment
import com.inmobi.cmp.data.storage.SharedStorage
import html.HtmlTagHandler
import listeners.ConsentClickListener
import prompt.InitBean
import prompt.PromptFragment
import util.YesNoFlag

class WebLinkFragment : ConsentDialogFragment() {
    var footerLayout: LinearLayout? = null
    var optionOneView: TextView? = null
    var optionTwoView: TextView? = null
    var optionThreeView: TextView? = null
    var checkBox: CheckBox? = null
    var button: Button? = null
    var cardView: CardView? = null
    var descriptionView: TextView? = null
    var scrollView: NestedScrollView? = null
    var fragmentContainer: FrameLayout? = null
    /**
     * Assigned only in onCreate, and only when an activity is attached; every later lifecycle
     * method here reads it.
     */
    lateinit var viewModel: ConsentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from this fragment's own viewModelStore, so it is scoped to this
        // fragment rather than shared with the activity.
        activity?.let { activity ->
            viewModel = ViewModelProvider(viewModelStore, ConsentViewModelFactory()).get(ConsentViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(2131558486, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cache view references
        footerLayout = view.findViewById(R.id.footerLayout)
        optionThreeView = view.findViewById(R.id.optionThreeView)
        optionOneView = view.findViewById(R.id.optionOneView)
        checkBox = view.findViewById(R.id.checkBox)
        button = view.findViewById(R.id.button)
        cardView = view.findViewById(R.id.cardView)
        descriptionView = view.findViewById(R.id.descriptionView)
        optionTwoView = view.findViewById(R.id.optionTwoView)
        scrollView = view.findViewById(R.id.scrollView)
        fragmentContainer = view.findViewById(R.id.fl_fragment_container)

        // The embedded prompt goes on the child back stack under tag "e", so a back press pops it
        // before touching the dialog; the same flag later decides whether the prompt text is
        // appended to the description.
        if (InitBean.enabled) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.fl_fragment_container, PromptFragment(), "e")
                addToBackStack(null)
                commit()
            }
        } else {
            fragmentContainer?.visibility = View.GONE
        }

        // Inject title
        titleView?.let { title ->
            title.text = viewModel.preferences.title.ifEmpty { getString(R.string.ccpa_privacy_title) }
        }

        // Inject description
        val descText = if (viewModel.preferences.descriptions.isNotEmpty()) viewModel.preferences.descriptions.first() else ""
        // List tags are renamed case-insensitively so HtmlTagHandler can render them, e.g.
        // "<UL><li>a</li></UL>" becomes "<customUl><customLi>a</customLi></customUl>"; only the
        // first description entry is used.
        if (descText.isNotEmpty()) {
            descriptionView?.text = HtmlCompat.fromHtml(
                descText.replace("<ul>", "<customUl>", ignoreCase = true).replace("</ul>", "</customUl>", ignoreCase = true).replace("<ol>", "<customOl>", ignoreCase = true).replace("</ol>", "</customOl>", ignoreCase = true).replace("<li>", "<customLi>", ignoreCase = true).replace("</li>", "</customLi>", ignoreCase = true),
                HtmlCompat.FROM_HTML_MODE_LEGACY, null, HtmlTagHandler()
            )
        } else {
            // Reached when descriptions is empty or its first entry is the empty string.
            descriptionView?.setText(R.string.purposes)
        }

        // Append the prompt text while the prompt is shown
        descriptionView?.append(if (InitBean.enabled) viewModel.eventLogger.settings.promptText else "")

        // Enable links
        descriptionView?.movementMethod = LinkMovementMethod.getInstance()
        // The resource link colour is only the default; theme.linkColor below overrides it when
        // set.
        context?.let { ctx ->
            descriptionView?.setLinkTextColor(ContextCompat.getColor(ctx, R.color.pc_linkColor))
        }

        // Apply footer visibility logic
        val responseData = viewModel.requestHandler
        // The footer is hidden only when hideFooter is exactly true; a null requestHandler or
        // config keeps it visible.
        footerLayout?.visibility = if (responseData?.config?.hideFooter == true) View.GONE else View.VISIBLE

        // Each pair is URL to label, with any missing value turned into "".
        val urls = listOf(
            (responseData?.config?.optionOneUrl ?: "") to (responseData?.translations?.optionOneText ?: ""),
            (responseData?.config?.optionTwoUrl ?: "") to (responseData?.translations?.optionTwoText ?: ""),
            (responseData?.config?.optionThreeUrl ?: "") to (responseData?.translations?.optionThreeText ?: "")
        )
        // A link is shown only when both its URL and label are non-empty; its click listener is
        // attached even when hidden.
        setupLink(optionOneView, urls[0].first, urls[0].second, urls[0].first.isNotEmpty() && urls[0].second.isNotEmpty())
        setupLink(optionTwoView, urls[1].first, urls[1].second, urls[1].first.isNotEmpty() && urls[1].second.isNotEmpty())
        setupLink(optionThreeView, urls[2].first, urls[2].second, urls[2].first.isNotEmpty() && urls[2].second.isNotEmpty())

        logoView?.let { logo ->
            logo.setOnClickListener(ConsentClickListener(this@WebLinkFragment, 0))
            logo.contentDescription = viewModel.preferences.logoDescription
        }

        // Checked only when storage.b(2, 3) returns exactly "Y"; any other value leaves it
        // unchecked.
        checkBox?.isChecked = viewModel.storage.b(2, 3) == "Y"

        button?.setOnClickListener(ConsentClickListener(this@WebLinkFragment, 1))

        // Dynamic theme application
        themeColors?.let { theme ->
            theme.backgroundColor?.let { bgcolor ->
                view.setBackgroundColor(bgcolor)
                // The root view and the card share the same background colour.
                cardView?.setCardBackgroundColor(bgcolor)
            }

            theme.dividerColor?.let { strokeColor ->
                scrollView?.background = GradientDrawable().apply {
                    // This replaces the scroll view's background with a 2px-radius shape with a
                    // 4px stroke in the divider colour.
                    cornerRadius = 2F
                    setStroke(4, strokeColor)
                }
            }

            theme.textColor?.let { primaryTextColor ->
                listOf(descriptionView, checkBox).forEach {
                    it?.setTextColor(primaryTextColor)
                }
                // The checkbox box is tinted with the same colour as its text.
                checkBox?.buttonTintList = ColorStateList.valueOf(primaryTextColor)
            }

            theme.linkColor?.let { linkColor ->
                descriptionView?.setLinkTextColor(linkColor)
                // The three option links use the link colour as plain text colour, matching the
                // description's links.
                listOf(optionTwoView, optionOneView, optionThreeView).forEach {
                    it?.setTextColor(linkColor)
                }
            }

            theme.buttonColor?.let { buttonColor ->
                button?.setBackgroundColor(buttonColor)
            }

            theme.buttonTextColor?.let { buttonTextColor ->
                button?.setTextColor(buttonTextColor)
            }
        }

        // The typeface covers the description, all three links, the checkbox and the button.
        searchTypeface?.let { typeface ->
            listOf(descriptionView, optionTwoView, optionOneView, optionThreeView, checkBox, button).forEach {
                it?.typeface = typeface
            }
        }

        // This is the same value the checkbox shows. The third argument mirrors it, and the fourth
        // is YES only when config.lspaCovered is exactly "Y".
        val userConsent = viewModel.storage.b(2, 3) == "Y"
        SharedStorage.d(
            viewModel.storage, YesNoFlag.YES, if (userConsent) YesNoFlag.YES else YesNoFlag.NO, if (viewModel.requestHandler?.config?.lspaCovered == "Y") YesNoFlag.YES else YesNoFlag.NO
        )
    }

    /**
     * Does nothing for a null view. Otherwise it sets the label and visibility and routes clicks
     * to ClickDispatcher with the URL.
     */
    fun setupLink(textView: TextView?, url: String, text: String, shouldShow: Boolean) {
        textView?.let {
            it.text = text
            it.visibility = if (shouldShow) View.VISIBLE else View.GONE
            it.setOnClickListener(ClickDispatcher(2, this, url))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back press or outside touch closes the whole hosting screen, not just the
        // dialog.
        activity?.finish()
    }
}
