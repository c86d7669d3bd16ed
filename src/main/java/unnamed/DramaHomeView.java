package unnamed;

/** A home page (the Kuaishou one shows only the loading state and the balance). */
public interface DramaHomeView extends DramaHomeView2 {
}
