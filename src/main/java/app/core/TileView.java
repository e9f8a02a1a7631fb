/*
 * Passes a looked-up name and fixed arguments to PbeKeyFactory2's constructor.
 */
package app.core;

public class TileView extends PbeKeyFactory2 {

    public TileView() {
        super(StringTable.lookup(6505), Images.INTEGER_TYPE, true, 0, 0, 64, 64);
    }

}
