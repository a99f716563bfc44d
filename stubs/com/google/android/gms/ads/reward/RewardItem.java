// Stand-in for the ads library's reward item: the ads service is not rebuilt here.
package com.google.android.gms.ads.reward;

/**
 * Carries no type or amount, unlike the library's reward item.
 */
public class RewardItem {
}
