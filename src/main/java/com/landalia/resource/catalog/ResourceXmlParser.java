package com.landalia.resource.catalog;

import android.util.SparseArray;
import android.util.Xml;

import com.landalia.codec.XmlParserUtils;
import com.landalia.resource.value.definition.ParentType;
import com.landalia.resource.value.definition.ResourceDefinition;
import com.landalia.resource.value.definition.GroupDefinition;
import com.landalia.resource.value.definition.ResourceParent;
import com.landalia.resource.value.definition.ValueRange;
import com.landalia.resource.value.definition.ResourceType;
import com.landalia.resource.value.definition.Unit;
import com.landalia.resource.value.definition.ValueType;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * XML parser for the catalog: parses the supported Resources, Groups and Enumerations.
 * The entries of the catalog are categorized in the underlying parsing hierarchy:
 * <hidamo>
 * <resources>
 * <resource name="..." hrid="..." type="..."> <!-- one single resource -->
 * <parent name="..." type="..."/>
 * <properties min="..." max="..." exp="..." unit="..."/>
 * <description>some description on this resource</description> <!-- optional -->
 * <value_type>...</value_type> <!-- optional -->
 * </resource> <!-- resource definition -->
 * <!-- repeat the resource tag to add a new resource definition -->
 * <group name="..." hrid="..."> <!-- group definition -->
 * <nested_hrids>
 * <nested_hrid>...</nested_hrid> <!-- nested Resource HRID -->
 * </nested_hrids>
 * <description>some description on this group</description> <!-- optional -->
 * </group>
 * </resources> <!-- resources section -->
 * <enumerations>
 * <enumeration name="...">
 * <elements>
 * <element name="..." value="..." />
 * </elements>
 * </enumeration>
 * <!-- other enumerations ... -->
 * </enumerations>
 * </hidamo>
 *
 */
public class ResourceXmlParser {

    /**
     * The stream is always closed, even when parsing fails, so callers must not reuse it.
     * Namespaces are off, so tag names are matched exactly as written, and the null encoding lets
     * the parser detect it from the input. nextTag moves to the root, which must be <hidamo>.
     */
    public void parse(InputStream in, List<ResourceDefinition> resources, List<GroupDefinition> groups, Map<ResourceType, SparseArray<String>> enumerations) throws IOException, XmlPullParserException {
        try {
            XmlPullParser p = Xml.newPullParser();
            p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            p.setInput(in, null);
            p.nextTag();
            parseDocument(p, resources, groups, enumerations);
        } finally {
            in.close();
        }
    }


    //<hidamo> tag
    private void parseDocument(XmlPullParser parser, List<ResourceDefinition> resources, List<GroupDefinition> groups, Map<ResourceType, SparseArray<String>> enumerations) throws IOException, XmlPullParserException {
        XmlParserUtils.requireStartTag(parser, "hidamo");
        // Every child branch must leave the parser on that child's own end tag, so the first
        // END_TAG this loop sees is </hidamo>.
        while (parser.next() != XmlPullParser.END_TAG) {
            //only start tags are handled
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // Section names match case-insensitively, while the tags inside them are matched
            // case-sensitively by the switch.
            if ("resources".equalsIgnoreCase(name)) {
                //check all the resources and groups
                //parse every single element under resources section
                while (parser.next() != XmlPullParser.END_TAG) {
                    //only start tags are handled
                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String tag = parser.getName();
                    switch (tag) {
                        case "resource":
                            //one resource
                            resources.add(parseResource(parser));
                            break;
                        case "group":
                            //a group
                            groups.add(parseGroup(parser));
                            break;
                        // Unknown tags are skipped whole; otherwise their end tag would end this
                        // loop early.
                        default:
                            //skip the tag for now
                            XmlParserUtils.skip(parser);
                            break;
                    }
                }
            } else if ("enumerations".equalsIgnoreCase(name)) {
                //parse the enumerations elements
                parseEnumerations(parser, enumerations);
            } else {
                //nothing yet
                XmlParserUtils.skip(parser);
            }
        }
    }

    private void parseEnumerations(XmlPullParser parser, Map<ResourceType, SparseArray<String>> enumerations) throws IOException, XmlPullParserException {
            /*
            <enumerations>
            <enumeration name=<name of the enumeration>>
                <elements>
                <element name=<element name> value=<element value/> />
                ...
                </elements>
            </enumeration>
            ...
            </enumerations>
             */
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if ("enumeration".equalsIgnoreCase(name)) {
                //an enumeration
                final ResourceType type = ResourceType.fromString(readName(parser));
                enumerations.put(type, parseEnumeration(parser));
            }
        }
    }

    //<resource> tag
    private ResourceDefinition parseResource(XmlPullParser parser) throws IOException, XmlPullParserException {
        //parse a single resource definition
        XmlParserUtils.requireStartTag(parser, "resource");
        // Stays NONE when the resource has no <value_type> child.
        ValueType type = ValueType.NONE;
        //parse the definition attributes
        final String name = readName(parser);
        final Integer hrid = readHrid(parser);
        final ResourceType rType = ResourceType.fromString(readType(parser));
        String description = "";
        // Parent and properties stay null if their child elements are absent; the description
        // defaults to empty.
        ResourceParent parent = null;
        ValueRange properties = null;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = parser.getName();
            // Child tag names are case-sensitive; anything else is skipped as a whole subtree.
            switch (tag) {
                case "description":
                    description = readDescription(parser);
                    break;
                case "parent":
                    //parent element
                    parent = parseParent(parser);
                    break;
                case "properties":
                    properties = parseProperties(parser);
                    break;
                case "value_type":
                    //data type
                    type = ValueType.fromString(XmlParserUtils.readTextElement(parser, "value_type"));
                    break;
                default:
                    XmlParserUtils.skip(parser);
                    break;
            }
        }
        //done
        return new ResourceDefinition(name, hrid, rType, description, parent, properties, type);
    }

    //<group> tag
    private GroupDefinition parseGroup(XmlPullParser parser) throws IOException, XmlPullParserException {
        //parse a single group definition
        XmlParserUtils.requireStartTag(parser, "group");
        //parse the definition attributes
        List<Integer> members = new ArrayList<>();
        final String name = readName(parser);
        final Integer hrid = readHrid(parser);
        String description = "";
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = parser.getName();
            switch (tag) {
                case "description":
                    description = readDescription(parser);
                    break;
                case "nested_hrids":
                    //multiple nested hrids
                    members = readNestedHrids(parser);
                    break;
                default:
                    XmlParserUtils.skip(parser);
                    break;
            }
        }
        //done
        return new GroupDefinition(name, hrid, description, members);
    }

    //<parent> tag
    private ResourceParent parseParent(XmlPullParser parser) throws IOException, XmlPullParserException {
        //get a parent structure
        XmlParserUtils.requireStartTag(parser, "parent");
        // <parent> must be an empty element: after the attributes are read, nextTag must land on
        // </parent> or the parser throws.
        String name = readName(parser);
        ParentType type = ParentType.fromString(readType(parser));
        //proceed to the end tag
        parser.nextTag();
        //require the end tag
        XmlParserUtils.requireEndTag(parser, "parent");
        //done
        return new ResourceParent(name, type);
    }

    //<properties> tag
    private ValueRange parseProperties(XmlPullParser parser) throws IOException, XmlPullParserException {
        //parse the properties of the definition
        XmlParserUtils.requireStartTag(parser, "properties");
        // min and max stay raw strings and are null when the attribute is absent.
        String min = parser.getAttributeValue(null, "min");
        String max = parser.getAttributeValue(null, "max");
        Integer exp = readExponent(parser);
        Unit unit = Unit.fromString(parser.getAttributeValue(null, "unit"));
        //proceed to the end tag
        parser.nextTag();
        //require the end tag
        XmlParserUtils.requireEndTag(parser, "properties");
        //done
        return new ValueRange(min, max, exp, unit);
    }

    //<element name=<> tag
    private SparseArray<String> parseEnumeration(XmlPullParser parser) throws IOException, XmlPullParserException {
        //<elements> tag expected
        SparseArray<String> res = new SparseArray<>();
        // Keys are the numeric values and the names are the labels; a repeated value replaces the
        // earlier name.
        while (parser.next() != XmlPullParser.END_TAG) {
            //wait for the <elements> tag
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            final String name = parser.getName();
            if (!"elements".equalsIgnoreCase(name)) {
                continue;
            }
            XmlParserUtils.requireStartTag(parser, "elements");
            while (parser.next() != XmlPullParser.END_TAG) {
                //store the <element name ...> tags
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                final String tagName = parser.getName();
                if (tagName.equals("element")) {
                    String elementName = readName(parser);
                    String value = parser.getAttributeValue(null, "value");
                    // The value attribute must be a decimal int; a missing one throws
                    // NumberFormatException.
                    int val = Integer.parseInt(value);
                    // skip then consumes the rest of this <element>, so the next END_TAG that ends
                    // the inner loop is </elements>.
                    res.put(val, elementName);
                    //jump to the next sibling element
                    XmlParserUtils.skip(parser);
                }
            }
        }
        return res;
    }

    //name attribute
    private String readName(XmlPullParser parser) {
        return parser.getAttributeValue(null, "name");
    }

    //hrid attribute
    private Integer readHrid(XmlPullParser parser) {
        // Integer.parseInt throws NumberFormatException on null and on non-decimal text, which
        // aborts the whole parse.
        return Integer.parseInt(parser.getAttributeValue(null, "hrid"));
    }

    //<description> tag
    private String readDescription(XmlPullParser parser) throws IOException, XmlPullParserException {
        return XmlParserUtils.readTextElement(parser, "description");
    }

    //type attribute
    private String readType(XmlPullParser parser) {
        return parser.getAttributeValue(null, "type");
    }

    //<nested_hrids> tag
    private List<Integer> readNestedHrids(XmlPullParser parser) throws IOException, XmlPullParserException {
        List<Integer> res = new ArrayList<>();
        XmlParserUtils.requireStartTag(parser, "nested_hrids");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            final String name = parser.getName();
            // Only exact "nested_hrid" tags become members; other tags are skipped along with
            // their content.
            if (name.equals("nested_hrid")) {
                res.add(readNestedHrid(parser));
            } else {
                XmlParserUtils.skip(parser);
            }
        }
        return res;
    }

    //<nested_hrid> tag
    private Integer readNestedHrid(XmlPullParser parser) throws IOException, XmlPullParserException {
        //get the text value of the tag
        String val = XmlParserUtils.readTextElement(parser, "nested_hrid");
        // The text must be a decimal int; Integer.parseInt does not trim whitespace.
        return Integer.parseInt(val);
    }

    //exp attribute
    private Integer readExponent(XmlPullParser parser) {
        // Integer.valueOf throws NumberFormatException on null too, so both a missing and a
        // malformed exp give 0.
        final String exp = parser.getAttributeValue(null, "exp");
        try {
            return Integer.valueOf(exp);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
