package unnamed;

/** A material (creative) of the Xiaoman entrance scene, handed to its load callbacks and its show and click stats. */
public class Material {
}
