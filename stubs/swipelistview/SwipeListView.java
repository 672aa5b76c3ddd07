// Stand-in for SwipeListView (com.fortysevendeg.swipelistview, not served here): the list type that FragmentRadiosScreenBinding names; it lists like a plain ListView.
package swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SwipeListView extends ListView {

    public SwipeListView(Context context) {
        super(context);
    }

    /**
     * Ignores swipe attributes the library reads.
     */
    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
