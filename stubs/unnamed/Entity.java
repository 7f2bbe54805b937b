// Replaces the measurement SDK's script entity message (Play services, not rebuilt): a string, number, boolean or a named command with child entities, by type (2 to 5).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Entity {
    public int type;
    public String string;
    public Double number;
    public Boolean bool;
    public String name = "";
    public List<Entity> children = Collections.emptyList();

    public int getType() {
        return type;
    }

    public boolean hasString() {
        return string != null;
    }

    public String getString() {
        return string;
    }

    public boolean hasNumber() {
        return number != null;
    }

    public Double getNumber() {
        return number;
    }

    public boolean hasBoolean() {
        return bool != null;
    }

    public Boolean getBoolean() {
        return bool;
    }

    public List<Entity> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }
}
