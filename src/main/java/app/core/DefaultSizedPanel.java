package app.core;

public class DefaultSizedPanel extends BasePanel {
    public DefaultSizedPanel(){
        // The fixed size of 512 by 384 is passed in through HMac.
        super(new HMac(new Dimension(512, 384)));
        
    }
}
