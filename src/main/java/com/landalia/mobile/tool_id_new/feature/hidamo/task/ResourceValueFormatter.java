/*
 * Turns a resource value into display text according to its resource type and value encoding.
 * Booleans become "true" or "false", and ranged numbers become plain decimal text, with special
 * handling for resource 504 and for date-times. Blobs and values without an encoding become a
 * comma-separated list with one number per byte from ByteNumbers.toUnsigned, and strings use their
 * resource type's text. The status table comes from LockStatusSupplier through a Kotlin lazy, so
 * it is built on the first status lookup and then reused.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task;

import com.landalia.codec.numeric.ByteNumbers;
import com.landalia.resource.value.ResourceValue;
import com.landalia.resource.value.definition.ValueType;
import com.landalia.resource.value.definition.ResourceType;

import java.math.BigDecimal;
import java.util.Map;

public final class ResourceValueFormatter {
    private static final kotlin.Lazy<Map<Integer,String>> lockStatusMap = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) LockStatusSupplier.INSTANCE);
    public static final ResourceValueFormat formatter = new ResourceValueFormat();

    public static final String format(ResourceValue resource) {
        return formatter.format(resource);
    }

    public static final class ResourceValueFormat {
        private ResourceValueFormat() {
        }

        private final Map<Integer,String> getStatusMap() {
            return lockStatusMap.getValue();
        }

        private final String getStatusText(int id) {
            String it = this.getStatusMap().get(id);
            // Codes missing from the table, such as 9, fall back to "failed".
            return it != null?it:"failed";
        }

        public final String format(ResourceValue resource) {
            ValueType encoding = resource.getOwner().getValueType();
            byte[] value = resource.getRaw();
            String formattedValue;
            if(resource.getOwner().getType() == ResourceType.BOOLEAN) {
                // Any nonzero numeric, including a negative one, gives "true".
                formattedValue = resource.getTypedValue().getNumeric().intValue() == 0?"false":"true";
            } else if(encoding.isRanged()) {
                // resource 504 holds a status code that is shown as text
                if(resource.getOwner().getId() == 504) {
                    // intValueExact throws ArithmeticException when the number has a fractional
                    // part or does not fit in an int.
                    formattedValue = this.getStatusText(resource.getTypedValue().getNumeric().intValueExact());
                } else if(resource.getOwner().getType() == ResourceType.DATETIME) {
                    // The number is scaled by 1000 and printed without an exponent, so 12 becomes
                    // "12000".
                    formattedValue = resource.getTypedValue().getNumeric().multiply(new BigDecimal(1000)).toPlainString();
                } else {
                    formattedValue = resource.getTypedValue().getNumeric().toPlainString();
                }
            } else {
                switch(encoding) {
                    case NONE:
                    case BLOB:
                        formattedValue = this.toHexString(value);
                        break;
                    case STRING:
                        formattedValue = resource.getTypedValue().getResourceType().toText();
                        break;
                    default:
                        // Any other non-ranged encoding produces an empty string.
                        formattedValue = "";
                }
            }

            return formattedValue;
        }

        private final String toHexString(byte[] value) {
            StringBuilder stringBuilder = new StringBuilder();
            if(value != null) {
                for (byte byteValue : value) {
                    stringBuilder.append(ByteNumbers.toUnsigned(byteValue));
                    stringBuilder.append(", ");
                }

                // drop the last comma, the trailing space is trimmed below
                if (stringBuilder.length() > 0) {
                    // For two bytes printed as 1 and 2 the builder holds "1, 2, ", and deleting at
                    // length minus 2 removes the last comma, leaving "1, 2 ". A null or empty
                    // array skips this and gives "".
                    stringBuilder.deleteCharAt(stringBuilder.length() - 2);
                }
            }

            String text = stringBuilder.toString();
            CharSequence sequence = text;
            int startIndex = 0;
            int endIndex = sequence.length() - 1;
            boolean startFound = false;

            // trim characters up to and including the space from both ends
            while(startIndex <= endIndex) {
                // In the first phase startIndex moves past leading characters at or below a space.
                // Once a character above that is found, the second phase moves endIndex back past
                // trailing ones.
                char current = sequence.charAt(!startFound?startIndex:endIndex);
                boolean match = current <= ' ';

                if(!startFound) {
                    if(!match) {
                        startFound = true;
                    } else {
                        ++startIndex;
                    }
                } else {
                    if(!match) {
                        break;
                    }

                    --endIndex;
                }
            }

            // endIndex is inclusive, hence the plus one, so for "1, 2 " this returns "1, 2".
            return sequence.subSequence(startIndex, endIndex + 1).toString();
        }
    }
}
