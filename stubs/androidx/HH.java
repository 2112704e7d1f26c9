package androidx;

import com.google.gson.FieldNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the JSON library's key annotation under its renamed name. Gson reads it through
 * NAMING: a field's JSON key is its value(), or the field's name without one.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HH {
    FieldNamingStrategy NAMING = field -> field.isAnnotationPresent(HH.class)
            ? field.getAnnotation(HH.class).value() : field.getName();

    String value();
}
