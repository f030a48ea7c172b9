package com.landalia.resource.catalog;

import android.util.SparseArray;

import com.landalia.resource.value.definition.ResourceDefinition;
import com.landalia.resource.value.definition.GroupDefinition;
import com.landalia.resource.value.definition.ResourceType;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Resource catalog: stores the resource definitions from the device Resource Catalog.
 * Parses the XML file that contains the resource definitions and stores them in internal lists that can be accessed
 * by id. No instantiable constructor.
 */

public class ResourceCatalog {

    private List<ResourceDefinition> resources = new ArrayList<>();
    private List<GroupDefinition> groups = new ArrayList<>();
    private Map<ResourceType, SparseArray<String>> enumerations = new HashMap<>();
    /**
     * Created lazily by getInstance; the private constructor makes that the only way to get a
     * catalog.
     */
    private static ResourceCatalog INSTANCE;

    private ResourceCatalog() {
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized ResourceCatalog getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ResourceCatalog();
        }
        return INSTANCE;
    }

    /**
     * Fresh collections are set before parsing, so a repeated load never mixes with earlier data.
     * Validation runs last because it looks resources up through this singleton. If nested hrids
     * are missing, the catalog is emptied and CatalogException is thrown.
     */
    public void load(InputStream stream) throws IOException, XmlPullParserException {
        resources = new ArrayList<>();
        groups = new ArrayList<>();
        enumerations = new HashMap<>();
        final ResourceXmlParser parser = new ResourceXmlParser();
        parser.parse(stream, resources, groups, enumerations);
        validateNestedHrids();
    }

    /**
     * Linear scan. With duplicate ids the first parsed definition wins, and null means not found.
     */
    public ResourceDefinition findResource(int id) {
        for (final ResourceDefinition def : resources) {
            if (def.getId() == id) {
                return def;
            }
        }
        //not found
        return null;
    }

    public GroupDefinition findGroup(int id) {
        for (final GroupDefinition group : groups) {
            if (group.getId() == id) {
                return group;
            }
        }
        //not found
        return null;
    }

    /**
     * Gets an enumeration list from the catalog by its id.
     */
    public SparseArray<String> getEnumeration(ResourceType id) {
        // Returns null when no enumeration was parsed for this type.
        return enumerations.get(id);
    }

    /**
     * Indicates that this catalog is empty.
     *
     * @return true if this catalog doesn't contain any type of data, false if it is loaded with elements.
     */
    public boolean isEmpty() {
        return resources.isEmpty() && groups.isEmpty() && enumerations.isEmpty();
    }

    public class CatalogException extends RuntimeException {

        public CatalogException(final String detailMessage) {
            super(detailMessage);
        }
    }

    private void validateNestedHrids() {
        final SparseArray<List<Integer>> invalids = GroupValidator.findMissingNestedHrids(groups);
        if (invalids != null && invalids.size() > 0) {
            reset();
            String message = "The following nested hrid(s) not found for group's hrid(s): " + invalids;
            throw new CatalogException(message);
        }
    }

    private void reset() {
        resources = new ArrayList<>();
        groups = new ArrayList<>();
        enumerations = new HashMap<>();
    }

}
