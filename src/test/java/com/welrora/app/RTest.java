/*
 * Checks, by reflection over R's nested classes, that each public static int id has top byte 0x7f,
 * that all ids in one class share one type byte, that no two classes share a type byte, and that
 * no id repeats.
 */
package com.welrora.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdLiesInItsTypesRangeAndIsUnique() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // For example, 0x7f030001 gives type byte 0x03.
                int idType = (id >> 16) & 0xff;
                assertEquals(name, 0x7f, id >>> 24);
                // The first field of a class fixes the type byte every later field must match.
                if (typeByte == null) {
                    typeByte = idType;
                    String owner = typeOwners.putIfAbsent(typeByte, name);
                    assertTrue(name + " shares its type byte with " + owner, owner == null);
                }
                assertEquals(name, (int) typeByte, idType);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Only classes with at least one field are counted here.
        assertEquals(7, typeOwners.size());
    }
}
