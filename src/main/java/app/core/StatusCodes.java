/*
 * Declares 351 public int constants, each set to 0 in its declaration. When the class is
 * initialized, it passes the class object and the number 9 to StringTable.initClass. Code reads
 * the constants by name through the class. Since all of them share one value, a name tells a
 * reader which case is meant, but the value itself cannot tell the cases apart at run time.
 */
package app.core;

public final class StatusCodes {
/**
 * Every field here is a static final int set from a constant expression, so javac copies 0 into
 * each class that reads it. A change to a value here reaches other classes only after they are
 * recompiled. Because the values are equal, a check such as code == StatusCodes.acnqv is true for
 * any code of 0, whichever name is used. For the same reason, two of these names cannot label
 * cases in one switch.
 */
public static final int acnqv = 0, adcec = 0, adtvy = 0, afshb = 0, ahlou = 0;
public static final int ahumd = 0, aixra = 0, amlia = 0, amqxs = 0, aoamk = 0;
public static final int aqegd = 0, awdkm = 0, axcxx = 0, ayeew = 0, ayrwd = 0;
public static final int bcrkg = 0, beezz = 0, bfwzx = 0, bhfmh = 0, biepa = 0;
public static final int bihej = 0, bitrl = 0, bjhry = 0, bjpna = 0, bjqoi = 0;
public static final int bkvql = 0, blfpz = 0, bozmq = 0, bqynq = 0, bvkzz = 0;
public static final int bxblz = 0, bygrz = 0, bzeyq = 0, cidyf = 0, cipqc = 0;
public static final int ciqfe = 0, cizdg = 0, clqbg = 0, clssk = 0, ctfpw = 0;
public static final int cxhxg = 0, cxsgh = 0, deuhz = 0, deyev = 0, dfkab = 0;
public static final int dijhs = 0, dimva = 0, dlavn = 0, dlcuv = 0, dmrpo = 0;
public static final int dnted = 0, dptjf = 0, dqmvo = 0, dtejb = 0, dzsae = 0;
public static final int ebmvo = 0, ebzhk = 0, edbnt = 0, eddev = 0, eddka = 0;
public static final int ehbbc = 0, ehoxl = 0, ehvrj = 0, eigsr = 0, eiptm = 0;
public static final int emhsh = 0, emrbc = 0, eraxq = 0, etqmv = 0, fbiel = 0;
public static final int fdyer = 0, ffomw = 0, ffvdd = 0, fhpax = 0, fiqdu = 0;
public static final int fksge = 0, flgzf = 0, fmbwz = 0, foqwb = 0, foupu = 0;
public static final int frdfr = 0, futqm = 0, fvsqd = 0, fxxzg = 0, fybwa = 0;
public static final int fyqnw = 0, fzeub = 0, fzsop = 0, gbbyy = 0, gbnix = 0;
public static final int gfviv = 0, ghegl = 0, ghiwl = 0, gninm = 0, gokat = 0;
public static final int gtzyn = 0, gxytg = 0, gzbzc = 0, hccid = 0, hinpi = 0;
public static final int hiuyk = 0, hrmrk = 0, hueel = 0, hxhgy = 0, iafiz = 0;
public static final int ialbk = 0, ibwtj = 0, icuax = 0, iebbt = 0, ielja = 0;
public static final int ieqyw = 0, ifrto = 0, iftbs = 0, ijuil = 0, ikzfh = 0;
public static final int ioxxk = 0, irlyq = 0, irrol = 0, isxfa = 0, itsgw = 0;
public static final int iuhyj = 0, iwsud = 0, iyigy = 0, jakmj = 0, jaquu = 0;
public static final int jfnhk = 0, jglhm = 0, jjhgp = 0, joryg = 0, jsohm = 0;
public static final int jvwmk = 0, jvxus = 0, jwcwi = 0, kbbsw = 0, kbwst = 0;
public static final int kdsni = 0, kgsdt = 0, kgtma = 0, kgvnj = 0, klsxw = 0;
public static final int knyye = 0, koovy = 0, kpyio = 0, kqvmd = 0, kwdbs = 0;
public static final int kyawb = 0, kydoe = 0, lawyq = 0, ldgou = 0, lffut = 0;
public static final int lflgd = 0, lgwtp = 0, likzf = 0, loaxs = 0, lsejc = 0;
public static final int lsltj = 0, lxyxh = 0, lyacm = 0, lyfkl = 0, lyyey = 0;
public static final int lzibg = 0, lzonj = 0, maqwx = 0, mcnrt = 0, mhbfr = 0;
public static final int mhuac = 0, mlztz = 0, mndyi = 0, mobqx = 0, momtm = 0;
public static final int mphcs = 0, mugrm = 0, mxboi = 0, mxpmi = 0, nbqzt = 0;
public static final int ndjcj = 0, ndsng = 0, nimol = 0, njyml = 0, nkusp = 0;
public static final int nnota = 0, npvqo = 0, nquhu = 0, nqyrr = 0, nrmqf = 0;
public static final int ntsvs = 0, nxvfs = 0, nxwgy = 0, nydjl = 0, nyyyc = 0;
public static final int oacpp = 0, obwtw = 0, oetcp = 0, ogivl = 0, ogpbv = 0;
public static final int ogqxa = 0, okmgz = 0, olyfp = 0, omjig = 0, onhdx = 0;
public static final int oobbw = 0, ooycb = 0, ophuu = 0, osbhi = 0, osmcr = 0;
public static final int otzmp = 0, ovdiy = 0, oyhoq = 0, oysvt = 0, ozssu = 0;
public static final int pfplo = 0, pgrks = 0, pkcfg = 0, plyvr = 0, psdia = 0;
public static final int ptber = 0, pvfgn = 0, pvhml = 0, pxuxt = 0, qcaqy = 0;
public static final int qcprp = 0, qdqeq = 0, qfkre = 0, qfoby = 0, qhlud = 0;
public static final int qjcus = 0, qkoiw = 0, qlpgf = 0, qmaob = 0, qnfpe = 0;
public static final int qouec = 0, qqxcc = 0, qrhme = 0, qucmj = 0, qugpp = 0;
public static final int qvgfj = 0, qyeio = 0, rcors = 0, rdeai = 0, rduka = 0;
public static final int relvj = 0, rgjqn = 0, rigtk = 0, rorbp = 0, rqqyo = 0;
public static final int rqrsn = 0, rucat = 0, rxmzb = 0, sahlh = 0, sbamt = 0;
public static final int schor = 0, scnfa = 0, scwzs = 0, sdtil = 0, sjrpu = 0;
public static final int slisr = 0, smdrx = 0, snngz = 0, snqje = 0, srcoh = 0;
public static final int swsux = 0, sxvsf = 0, szaid = 0, szppx = 0, tdbmn = 0;
public static final int tfbev = 0, tficn = 0, thxgr = 0, tjdfr = 0, tmcwf = 0;
public static final int trzqx = 0, twndb = 0, txhze = 0, txtdk = 0, ubqmc = 0;
public static final int ucrxn = 0, ugmnt = 0, ujlbf = 0, uqtte = 0, uszkl = 0;
public static final int utcav = 0, utmlx = 0, uuvgv = 0, uzvmy = 0, vapzn = 0;
public static final int vcyjf = 0, venbc = 0, veswj = 0, vfesb = 0, vgutm = 0;
public static final int vlkme = 0, vmrrd = 0, vqbok = 0, vttqm = 0, vttuu = 0;
public static final int vuwmt = 0, vvhow = 0, vziyp = 0, wjqwx = 0, woxju = 0;
public static final int wporm = 0, wpxue = 0, wrwfu = 0, wtfgc = 0, wxxsd = 0;
public static final int wygnf = 0, xbboa = 0, xbicv = 0, xdcby = 0, xextd = 0;
public static final int xgdtf = 0, xitgq = 0, xkeue = 0, xsyny = 0, xtitt = 0;
public static final int xwbei = 0, xwogp = 0, xybxy = 0, xydig = 0, xyepb = 0;
public static final int xypbr = 0, xzgnc = 0, ybpwp = 0, ybvjv = 0, yfyrq = 0;
public static final int yinjo = 0, yjaqm = 0, yjcbg = 0, yjlsl = 0, yjnlt = 0;
public static final int ykfkv = 0, yoxri = 0, yoznl = 0, yprel = 0, yqwei = 0;
public static final int yrvcf = 0, ytmmz = 0, yvnfw = 0, yzqit = 0, zaabv = 0;
public static final int zbvaw = 0, zcaax = 0, zezel = 0, zhkhz = 0, zjzyk = 0;
public static final int zlcys = 0, zowev = 0, zrrgj = 0, zstta = 0, zwhfv = 0;
/**
 * The single field on this line follows the same rule as the rows above: a compile-time constant
 * with the value 0.
 */
public static final int zzpod = 0;

/**
 * The private constructor keeps the class from being instantiated. It has nothing to set, since
 * every field is static.
 */
private StatusCodes() {
    }

    static {
        // Runs once, on first initialization of the class. Java sets constant variables before
        // running static initializers, so every field is already 0 here, and placing this block
        // after the constructor changes nothing.
        StringTable.initClass(StatusCodes.class, 9);
    }
}
