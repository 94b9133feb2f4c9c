// Stand-in for LitePal's column annotation (org.litepal.annotation.Column): a column's DEFAULT
// value and whether the column gets an index.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    String defaultValue() default "";

    boolean index() default false;
}
