/*
 * A fastjson property pre-filter that decides, name by name, whether a property of a target class
 * is written. The constructor fills the include set from @JSONField names on the class's own
 * declared fields; the exclude set starts empty. Both sets are returned live by their getters, so
 * callers change filtering by editing them before serializing. For a source of the target class,
 * apply rejects excluded names first, then accepts any name when the include set is empty or
 * contains it. It returns true for a null source or one of another class.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {
    /**
     * Only the constructor fills this set; later changes go through getIncludedNames, and they
     * take effect on the next apply call.
     */
    private final Set<String> includedNames = new HashSet<>();
    private final Set<String> excludedNames = new HashSet<>();
    private final Class<?> targetClass;

    
    /**
     * The field itself is returned, so names added to it are dropped from output for the target
     * class even if annotated.
     */
    public Set<String> getExcludedNames() {
        long startTime = System.currentTimeMillis();
        Set<String> set = this.excludedNames;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616306L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    
    public Class<?> getTargetClass() {
        long startTime = System.currentTimeMillis();
        Class<?> cls = this.targetClass;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616306L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cls;
    }

    
    public Set<String> getIncludedNames() {
        long startTime = System.currentTimeMillis();
        Set<String> set = this.includedNames;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616306L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public JsonFieldFilter(Class<? extends Entity> targetClass) {
        this.targetClass = targetClass;
        // getDeclaredFields skips inherited fields, so annotations on a superclass are not
        // collected. Unannotated fields are not added, so once any field is annotated, unannotated
        // properties fail apply. For fields a (annotated name "x") and b (none), the set is {"x"}
        // and property b is rejected.
        Field[] declaredFields = targetClass.getDeclaredFields();
        int length = declaredFields.length;
        for (int i = 0; i < length; i++) {
            JSONField annotation = declaredFields[i].getAnnotation(JSONField.class);
            if (annotation != null) {
                this.includedNames.add(annotation.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object source, String name) {
        long startTime = System.currentTimeMillis();
        // A null source returns true, so the filter never blocks a property it has no object for.
        if (source == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616306L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (this.targetClass == null || this.targetClass.isInstance(source)) {
            // Excluded names win over included ones; an empty include set allows everything else
            if (this.excludedNames.contains(name)) {
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime > 1716171616306L) {
                    System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.includedNames.size() == 0 || this.includedNames.contains(name)) {
                long endTime3 = System.currentTimeMillis();
                if (endTime3 - startTime > 1716171616306L) {
                    System.out.println((endTime3 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                long endTime4 = System.currentTimeMillis();
                if (endTime4 - startTime > 1716171616306L) {
                    System.out.println((endTime4 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            // Objects of other classes, such as nested values inside the target, pass through
            // unfiltered, so the sets only narrow the target class's own properties.
            long endTime5 = System.currentTimeMillis();
            if (endTime5 - startTime > 1716171616306L) {
                System.out.println((endTime5 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }
}
