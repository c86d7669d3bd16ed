package unnamed;

/**
 * The load-more footer of the drama lists: the common footer, its end-of-list line taking the text given.
 */
public class DramaLoadMoreView extends SimpleLoadMoreView {

    public void setText(String text) {
        setNoMoreText(text);
    }
}
