/*
 * Registers with a SourceRegistry; findNames returns string names for a query.
 */
package unnamed;

import java.util.List;

public interface StringListSource
{
    void register(SourceRegistry registry);
    List<String> findNames(String str);
}
