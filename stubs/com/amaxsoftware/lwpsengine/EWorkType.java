// Stand-in: see README.
package com.amaxsoftware.lwpsengine;

public enum EWorkType {
    PRO
}
