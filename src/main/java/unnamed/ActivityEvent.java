package unnamed;

import java.util.Objects;

/**
 * One entry of the page/ad stack: either a shown ad ({@link #adSource}) or a page ({@link #adSourceRef}).
 * Two entries are equal when they stand for the same ad or the same page, so a page is removed from the
 * stack by an entry made again from its name.
 */
public class ActivityEvent {

    /** A page by its class name and the page name it reports under. */
    public static class AdSourceRef {
        public String name;
        public String pageName;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdSourceRef)) return false;
            AdSourceRef that = (AdSourceRef) o;
            return Objects.equals(name, that.name) && Objects.equals(pageName, that.pageName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, pageName);
        }

        @Override
        public String toString() {
            return String.valueOf(name);
        }
    }

    public AdSource adSource;
    public AdSourceRef adSourceRef;
    public String name;
    public String tag;

    public static ActivityEvent of(AdSourceRef ref) {
        ActivityEvent event = new ActivityEvent();
        event.adSourceRef = ref;
        event.name = ref != null ? ref.name : null;
        return event;
    }

    public static ActivityEvent create(AdSource source) {
        if (source == null) {
            return null;
        }
        ActivityEvent event = new ActivityEvent();
        event.adSource = source;
        event.name = source.getName();
        return event;
    }

    public boolean hasAdSource() {
        return adSource != null;
    }

    public boolean hasPageRef() {
        return adSourceRef != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActivityEvent)) return false;
        ActivityEvent that = (ActivityEvent) o;
        if (adSource != null || that.adSource != null) {
            return adSource == that.adSource;
        }
        return Objects.equals(adSourceRef, that.adSourceRef);
    }

    @Override
    public int hashCode() {
        return adSource != null ? adSource.hashCode() : Objects.hashCode(adSourceRef);
    }

    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
