package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

/** The view around a web page that the page tells which areas it handles touches in, and whether back is allowed. */
public interface TouchAreaJsContainer extends JsInjectContainer {

    void enableOnBackPressed(boolean enable);

    void setDisableTouchAreas(List<DisableTouchAreaBean> list);
}
