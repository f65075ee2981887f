// Stand-in for the hackware MagicIndicator library (not served here): a tab title view (a View)
// that CommonNavigator tells when it becomes selected or deselected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's interface also declares onLeave and onEnter.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
