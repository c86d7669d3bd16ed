package unnamed;

/** A bean serialised to JSON with its {@code @JSONField} fields (see {@link JsonFieldFilter}). */
public interface Entity {
}
