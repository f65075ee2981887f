// Stand-in for the hackware MagicIndicator library (not served here): the type of a tab indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Empty here; the library's indicator gets page scroll and position callbacks.
 */
public interface IPagerIndicator {
}
