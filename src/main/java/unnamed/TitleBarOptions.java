package unnamed;

/**
 * The title bar a page asks its base activity for; pages without a title bar answer null.
 */
public class TitleBarOptions {
}
