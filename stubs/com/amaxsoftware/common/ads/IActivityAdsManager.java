// Stand-in: see README.
package com.amaxsoftware.common.ads;

public interface IActivityAdsManager {
}
