/*
 * Configures BasePanel with a LayoutPair built from a new AesEngine and a new Component2.
 */
package app.core;

public class PairedPanel extends BasePanel {
    public PairedPanel(){
        super(new LayoutPair(new AesEngine(), new Component2()));
    }
}
