package unnamed;

/**
 * Marks an activity that may be finished from outside when the drama close dialog is closed over it;
 * other app activities are left open.
 */
public interface FinishableActivity {
}
