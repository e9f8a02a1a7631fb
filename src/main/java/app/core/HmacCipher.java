package app.core;

public class HmacCipher extends MacCipher {

    public HmacCipher(){
        super(new HMac(new Dimension(512, 512)));
    }
}
