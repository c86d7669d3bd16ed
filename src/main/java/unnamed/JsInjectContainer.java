package unnamed;

/**
 * The view that holds a web page, handed to the page's JS interface when it is created; views that take
 * requests from the page implement a sub-interface (see {@link TouchAreaJsContainer}).
 */
public interface JsInjectContainer {
}
