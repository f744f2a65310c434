// Stand-in: see README.
package com.amaxsoftware.oge.utils;

import java.util.HashMap;

public class Parameters extends HashMap<String, String> {
    public void putString(String name, String value) {
        put(name, value);
    }
}
