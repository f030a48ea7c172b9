package util.collections

import java.util.Arrays

/**
 * One shared instance is returned for every empty result, so callers must not rely on getting a
 * distinct array.
 */
private val EMPTY_ARRAY: kotlin.Array<kotlin.Any?> = emptyArray()

/**
 * The size is only a starting capacity. The iterator decides the length, so a collection that
 * yields more or fewer elements than its size still copies correctly.
 */
fun Collection<*>.toArray(): kotlin.Array<kotlin.Any?> {
    val size = this.size
    if (size == 0) return EMPTY_ARRAY
    val iter = iterator ()
    if (!iter.hasNext ()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) return result
            // This grows the array by about half. For example, i = 10 gives (31) ushr 1 = 15.
            var newCapacity = i * 3 + 1 ushr 1
            // the grown size overflowed, so clamp it to the largest array size
            if (newCapacity <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newCapacity = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newCapacity)
        } else {
            // The iterator ended early, so the array is trimmed to the i elements actually read.
            if (!iter.hasNext()) return Arrays.copyOf(result, i)
        }
    }
}

/**
 * The given array is filled in place when it can hold size elements. Otherwise a new array of its
 * component type is used.
 */
fun Collection<*>.toArray(array: Array<Any?>): kotlin.Array<kotlin.Any?> {
    val size = this.size
    var i = 0 // destination array index
    if (size == 0) {
        if (array.size > 0) array[0] = null
    } else {
        val iter = iterator()
        if (iter.hasNext()) {
            // reuse the given array when it is big enough, else allocate one of the same component type
            var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
                array.javaClass.componentType,
                size
            ) as kotlin.Array<kotlin.Any?>
            while (true) {
                result[i++] = iter.next()
                if (i >= result.size) {
                    if (!iter.hasNext()) return result
                    var newCapacity = i * 3 + 1 ushr 1
                    // the grown size overflowed, so clamp it to the largest array size
                    if (newCapacity <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newCapacity = Int.MAX_VALUE - 2
                    }
                    result = Arrays.copyOf(result, newCapacity)
                } else if (!iter.hasNext()) {
                    // Only an in-place fill marks the end with a null after the last element. A
                    // new array is trimmed to length instead.
                    if (result === array) {
                        array[i] = null  // null-terminate
                        return array
                    }
                    return Arrays.copyOf(result, i)
                }
            }
        }
        // Size was nonzero but the iterator yielded nothing, so this is treated as empty.
        if (array.size > 0) array[0] = null
    }
    return array
}
