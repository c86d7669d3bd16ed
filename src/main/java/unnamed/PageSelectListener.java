package unnamed;

/** Told by the pager layout manager when its first page is laid out and when another page snaps in. */
public interface PageSelectListener {
    void onInitComplete();

    /**
     * @param isNext       the page came in moving forward
     * @param position     the selected page
     * @param needLoadMore the page is near the end of the list
     */
    void onPageSelected(boolean isNext, int position, boolean needLoadMore);
}
