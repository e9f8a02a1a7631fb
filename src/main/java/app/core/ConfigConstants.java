/*
 * Declares 110 public int constants, each set to 0 in its own declaration. When the class is
 * initialized, it passes the class object and the number 92 to StringTable.initClass once. No
 * instance can be made, so code reads the constants through the class name.
 */
package app.core;

public final class ConfigConstants {
/**
 * Each field is a static final int set from a constant expression, so javac copies the value 0
 * into every class that reads it. For example, two of these names cannot both label cases in one
 * switch, because both are 0.
 */
public static final int afvnl = 0, aleyu = 0, axunu = 0, bevqa = 0, bivtq = 0;
public static final int bjnvs = 0, bjqez = 0, chfeh = 0, crkwm = 0, darht = 0;
public static final int ddhke = 0, djegl = 0, djsxb = 0, dlehb = 0, dttaz = 0;
public static final int dwtcz = 0, eemkn = 0, efehx = 0, egusc = 0, ervgh = 0;
public static final int etzyq = 0, exkuq = 0, fglub = 0, fihvs = 0, fsnuy = 0;
public static final int fuaij = 0, fykzt = 0, glyuk = 0, guatj = 0, gvikv = 0;
public static final int gwzfp = 0, gywos = 0, hcahr = 0, hdbly = 0, hncbl = 0;
public static final int hnjde = 0, hnnth = 0, idwdw = 0, iefxq = 0, inoey = 0;
public static final int iwmvl = 0, jezfz = 0, jhavq = 0, jtpzb = 0, jxtyh = 0;
public static final int kcfah = 0, kifhs = 0, kllvx = 0, lpdxs = 0, luhlp = 0;
public static final int mafjw = 0, mfbco = 0, miosj = 0, mpprb = 0, mtbpb = 0;
public static final int nukki = 0, ohxhr = 0, olafo = 0, osnxb = 0, oudyp = 0;
public static final int ouqfh = 0, owbmg = 0, owqhy = 0, pdauz = 0, pgzbq = 0;
public static final int phovz = 0, poktl = 0, pqtap = 0, puavy = 0, pycdb = 0;
public static final int pzzle = 0, qehog = 0, qqnwd = 0, rdznn = 0, rlywr = 0;
public static final int rpsxk = 0, ryolc = 0, smiqt = 0, snjww = 0, sqjfh = 0;
public static final int sroqr = 0, sunzk = 0, sxdbn = 0, tborb = 0, tgksc = 0;
public static final int tgntk = 0, ttglq = 0, ugvgm = 0, ulnrz = 0, uqbgr = 0;
public static final int uwmss = 0, uxmdr = 0, vcqkw = 0, vebqo = 0, vjbob = 0;
public static final int vlcgn = 0, vnfdd = 0, vowwf = 0, vxhxd = 0, wcsyc = 0;
public static final int wrjxy = 0, xclpp = 0, ydirv = 0, zfkys = 0, zfsam = 0;
public static final int zgknp = 0, zikir = 0, zkwwg = 0, zuvqk = 0, zyqvg = 0;

    static {
        // Runs once, on first initialization of the class. The constant fields already hold 0 when
        // it runs.
        StringTable.initClass(ConfigConstants.class, 92);
    }

    private ConfigConstants() {
    }
}
