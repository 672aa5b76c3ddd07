/*
 * Shows news sources as expandable parent rows whose children are loaded on bind, and keeps a map
 * from each section name to the flat row where that section starts. The map is built once from the
 * initial sections. It is then shifted when a source expands or collapses, through the callback
 * handed to each parent holder, and when a source's items load. After a load the adapter notifies
 * the changed and inserted child rows and, if a section was requested, asks the scroll listener to
 * move to that section's current row.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.RssNewsLoader;
import tk.talmetra.android.talmetra.custom.TjeraChildViewHolder;
import tk.talmetra.android.talmetra.custom.TjeraParentViewHolder;
import tk.talmetra.android.talmetra.databinding.TjeraSourceItemBinding;
import tk.talmetra.android.talmetra.listeners.TjeraExpandedListener;
import tk.talmetra.android.talmetra.listeners.TjeraScrollListener;
import tk.talmetra.android.talmetra.listeners.UrlListener;
import tk.talmetra.android.talmetra.models.NewsSection;
import tk.talmetra.android.talmetra.models.NewsSource;

public class TjeraExpandableAdapter extends ExpandableRecyclerAdapter<TjeraParentViewHolder, TjeraChildViewHolder> {

    /**
     * One loader is shared by every parent row: it is passed to each bind and also fetches the
     * children here.
     */
    private final RssNewsLoader rssNewsLoader = new RssNewsLoader();
    private final LayoutInflater inflator;
    private final ArrayList<NewsSection> sections;
    /**
     * Maps a section category name to the adapter row where that section starts; read by
     * getPositionBySecName and shifted by both changePosition methods.
     */
    private final HashMap<String, Integer> sectionsPosition = new HashMap<>();
    private final UrlListener listener;
    private final TjeraScrollListener scrollListener;
    private final Context context;
    private final List<ParentListItem> parentItems;
    /**
     * Name of the section to scroll to after each load; empty means no scroll.
     */
    public String userSectionNavigation = "";
    private final TjeraExpandedListener expandedListener = this::changePositionByExpanded;

    public TjeraExpandableAdapter(Context context, UrlListener listener, TjeraScrollListener scrollListener, ArrayList<NewsSection> sections, List<? extends ParentListItem> parentItems) {
        super(parentItems);
        this.parentItems = (List<ParentListItem>) parentItems;
        this.inflator = LayoutInflater.from(context);
        this.sections = sections;
        this.scrollListener = scrollListener;
        this.context = context;
        this.listener = listener;
        // Runs after sections is assigned, because start rows are computed from the initial child
        // lists.
        setSectionPosition(sections);
    }

    /**
     * On expand, each section from the index returned by findSectionElements onward moves down by
     * the source's child count; on collapse it moves up. Example: a source with 4 children in
     * section 0 expands, so sections 1, 2 and on shift by +4.
     */
    private void changePositionByExpanded(boolean expanded, String sourceCategory, String id){
        if(sections != null && !sections.isEmpty()){
            Pair<Integer, Integer> positionCount = findSectionElements(sourceCategory, id);
            int index = positionCount.first;
            int count = positionCount.second;
            // index is -1 when no section matches, and then every position stays unchanged.
            if(index > -1){
                for(int i = index; i < sections.size(); i++){
                    NewsSection section = sections.get(i);
                    String key = section.getCategoryName();
                    Integer pos = sectionsPosition.get(key);
                    if(pos != null){
                        pos = expanded ? pos+count : pos-count;
                        sectionsPosition.put(key, pos);
                    }
                }
            }
        }
    }

    /**
     * A valid source adds its child count minus one to each later section's start, since one row
     * was already counted for it; otherwise each later start moves back by one. Example: a valid
     * source in section 1 loads 5 items, so sections 2 onward move down by 4.
     */
    private void changePositionByLoad(NewsSource newsSource){
        if(sections != null && !sections.isEmpty()){
            NewsSection section = getCurrentSection(newsSource);
            int index = sections.indexOf(section);
            if(index != sections.size()-1 || index != -1){
                // Starts one past the source's own section, so that section keeps its start row.
                for(int i = index+1; i < sections.size(); i++){
                    NewsSection section1 = sections.get(i);
                    String key = section1.getCategoryName();
                    Integer integer = sectionsPosition.get(key);
                    if(integer != null && newsSource.isValid()){
                        integer+= newsSource.getChildItemList().size()-1;
                    }else{
                        integer -= 1;
                    }
                    sectionsPosition.put(key, integer);
                }
            }
        }
    }

    /**
     * Returns the index just after the named section and the child count of its source whose name
     * equals newsSourceId. When no section matches it returns (-1, 0); count stays 0 if no source
     * in the section matches.
     */
    private Pair<Integer, Integer> findSectionElements(String categoryName, String newsSourceId){
        int index = -1;
        int count = 0;
        if(sections != null && !sections.isEmpty()) {
            for (int j = 0; j < sections.size()-1; j++) {
                NewsSection section = sections.get(j);
                if (categoryName.equals(section.getCategoryName())) {
                    index = j+1;
                    ArrayList<NewsSource> sources = section.getSources();
                    if (sources != null && !sources.isEmpty()) {
                        for (NewsSource source : sources) {
                            if (source.getName().equals(newsSourceId)) {
                                count = source.getChildItemList().size();
                                break;
                            }
                        }
                    }
                    break;
                }
            }
            return new Pair<>(index, count);
        }else{
            return new Pair<>(-1, 0);
        }
    }

    /**
     * Matches a source by both id and name and returns null when no section holds it. It expects
     * every section's source list to be non-null.
     */
    private NewsSection getCurrentSection(NewsSource source){
        for (NewsSection section : sections) {
            List<NewsSource> items = section.getSources();
            for (NewsSource item : items) {
                if (item.getId().equals(source.getId()) && item.getName().equals(source.getName())) {
                    return section;
                }
            }
        }

        return null;
    }

    private int getParentPosition(ParentListItem object){
        return parentItems.indexOf(object);
    }

    @Override
    public TjeraParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        TjeraSourceItemBinding parentCustomBinding = TjeraSourceItemBinding.inflate(inflator, parentViewGroup, false);
        // Every parent holder shares expandedListener, so any expand or collapse updates the
        // section map.
        return new TjeraParentViewHolder(parentCustomBinding, expandedListener);
    }

    /**
     * True when the source is the first of any section, so its row carries the section heading;
     * sections without sources are skipped.
     */
    private boolean isPositionHeader(NewsSource source){
        for (NewsSection section : sections) {
            List<NewsSource> sources = section.getSources();
            if (sources == null || sources.isEmpty()) {
                continue;
            }
            NewsSource firstSource = sources.get(0);
            if (firstSource.getId().equals(source.getId()) && firstSource.getName().equals(source.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public TjeraChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = inflator.inflate(R.layout.tjera_source_item_child, childViewGroup, false);
        return new TjeraChildViewHolder(view, context);
    }

    @Override
    public void onBindParentViewHolder(TjeraParentViewHolder parentViewHolder,
                                       final int position, ParentListItem parentItem) {
        Log.i("ExpandableRecyclerView", "Parent position " + position);
        NewsSource source = (NewsSource) parentItem;
        NewsSection currentSection = getCurrentSection(source);
        // Stays null for a source that belongs to no section; the holder and the loader both
        // receive it.
        String categoryName = null;

        if(currentSection != null){
            categoryName = currentSection.getCategoryName();
        }
        final boolean positionHeader = isPositionHeader(source);
        parentViewHolder.bind(context, source, rssNewsLoader, positionHeader, position, categoryName);
        // The callback receives the loaded source and hands it to onParentBound together with this
        // holder.
        rssNewsLoader.loadChildItems(source, categoryName, loadedSource -> onParentBound(parentViewHolder, loadedSource));
    }

    private void onParentBound(TjeraParentViewHolder holder, NewsSource source) {
        // Section starts are shifted first, even when the holder then collapses and returns early.
        changePositionByLoad(source);
        int parentAdapterPosition = getParentPosition(source);
        boolean same = holder.currentNewsSource != null && holder.currentNewsSource.equals(source);
        // When the holder still shows this same source and that source is not valid, the holder
        // collapses and no rows are notified or scrolled.
        if(same && !holder.currentNewsSource.isValid()){
            holder.collapseIfNeeded();
            return;
        }
        if(parentAdapterPosition != -1){
            // The first child row is updated in place and the rest are inserted after it. With 5
            // children, this changes child 0 and inserts 4 rows starting at child 1.
            notifyChildItemChanged(parentAdapterPosition, 0);
            notifyChildItemRangeInserted(parentAdapterPosition, 1, source.getChildItemList().size()-1);
        }
        // The scroll comes after the shift, so the requested section's row reflects this load.
        if(!userSectionNavigation.isEmpty()){
            int position = getPositionBySecName(userSectionNavigation);
            if (position != -1){
                scrollListener.setScroll(position);
            }
        }
    }

    /**
     * Walks the sections in order and gives each the running row count as its start. Each source
     * adds one row, plus its children when it is valid and has any, and a section with no sources
     * still takes one row. Example: section A holds a valid source with 3 children and an invalid
     * source, so A starts at 0 and B starts at 4 + 1 = 5.
     */
    private void setSectionPosition(ArrayList<NewsSection> sections){
        if(sections != null && !sections.isEmpty()){
            int position = 0;
            for(int i = 0; i < sections.size(); i++){
                NewsSection section = sections.get(i);
                String sectionName = section.getCategoryName();
                sectionsPosition.put(sectionName, position);
                ArrayList<NewsSource> sources = section.getSources();
                if(sources != null && !sources.isEmpty()){
                    for(int j = 0; j < sources.size(); j++){
                        NewsSource source = sources.get(j);
                        List<?> children = source.getChildItemList();
                        // a valid source with children takes its own row plus one row per child
                        if(children != null && !children.isEmpty() && source.isValid()){
                            position += source.getChildItemList().size() + 1;
                        }else{
                            position += 1;
                        }
                    }
                }else{
                    position += 1;
                }
            }
        }
    }

    /**
     * Returns -1 for a name absent from the sections given to the constructor.
     */
    public int getPositionBySecName(String sectionName){
        Integer position = sectionsPosition.get(sectionName);
        return position == null ? -1 : position;
    }

    @Override
    public void onBindChildViewHolder(TjeraChildViewHolder childViewHolder,
                                      final int position, Object childListItem) {
        Log.i("ExpandableRecyclerView", "Child position " + position);
        // Each child is bound with the UrlListener given to the constructor.
        childViewHolder.bind(childListItem, listener);
    }
}
