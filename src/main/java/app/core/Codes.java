/*
 * Holds a set of int constants, every one equal to zero, plus a static block that registers the
 * class with StringTable under 18. No two constants can be told apart by value, so any comparison
 * between them is true. Each field is a compile-time constant, so Java copies its value into the
 * code that reads it. Reading a field therefore neither loads this class nor runs the
 * registration; that happens only on another first use, such as Class.forName.
 */
package app.core;

public final class Codes {
    public static final int aazrn = 0;
    public static final int adegj = 0;
    public static final int adwxu = 0;
    public static final int aelrc = 0;
    public static final int aivji = 0;
    public static final int andqw = 0;
    public static final int anrty = 0;
    public static final int apfzt = 0;
    public static final int apuzq = 0;
    public static final int augcp = 0;
    public static final int avmou = 0;
    public static final int bcfoq = 0;
    public static final int bdvsu = 0;
    public static final int bfoih = 0;
    public static final int bfpyn = 0;
    public static final int bfrkt = 0;
    public static final int bglur = 0;
    public static final int bhden = 0;
    public static final int bkmqy = 0;
    public static final int boolj = 0;
    public static final int bueqw = 0;
    public static final int bxliy = 0;
    public static final int bxndt = 0;
    public static final int bxrtt = 0;
    public static final int cbzlm = 0;
    public static final int ccgkd = 0;
    public static final int cgnfv = 0;
    public static final int cgoen = 0;
    public static final int cicny = 0;
    public static final int cijqf = 0;
    public static final int ckcbm = 0;
    public static final int ckcdn = 0;
    public static final int cmbht = 0;
    public static final int cnbnk = 0;
    public static final int cqaei = 0;
    public static final int crfsr = 0;
    public static final int ctsqv = 0;
    public static final int cwmuf = 0;
    public static final int dbbsd = 0;
    public static final int dcvcc = 0;
    public static final int ddyxg = 0;
    public static final int depme = 0;
    public static final int dermc = 0;
    public static final int dhivg = 0;
    public static final int dlvxh = 0;
    public static final int dmkts = 0;
    public static final int dsewh = 0;
    public static final int dylbu = 0;
    public static final int dzfhs = 0;
    public static final int eakmd = 0;
    public static final int ehojq = 0;
    public static final int eiufj = 0;
    public static final int ekbmf = 0;
    public static final int ekiiz = 0;
    public static final int ekiqq = 0;
    public static final int eogjr = 0;
    public static final int ewhke = 0;
    public static final int exmln = 0;
    public static final int fadnx = 0;
    public static final int fbqkj = 0;
    public static final int fdvlh = 0;
    public static final int ffshe = 0;
    public static final int ffvhh = 0;
    public static final int fmlgh = 0;
    public static final int fmxrg = 0;
    public static final int fxlvg = 0;
    public static final int gaoha = 0;
    public static final int gapfy = 0;
    public static final int gdtin = 0;
    public static final int gdwun = 0;
    public static final int glmkv = 0;
    public static final int gneoj = 0;
    public static final int gpbvb = 0;
    public static final int grxeo = 0;
    public static final int gseas = 0;
    public static final int gszwp = 0;
    public static final int gzbhk = 0;
    public static final int hgjci = 0;
    public static final int hhhea = 0;
    public static final int hjhvy = 0;
    public static final int hqept = 0;
    public static final int hqodl = 0;
    public static final int hygby = 0;
    public static final int iatqo = 0;
    public static final int icczb = 0;
    public static final int ichza = 0;
    public static final int idfcc = 0;
    public static final int ieffq = 0;
    public static final int ifktv = 0;
    public static final int ijywr = 0;
    public static final int imcaw = 0;
    public static final int imczl = 0;
    public static final int imhsn = 0;
    public static final int inazq = 0;
    public static final int iqyum = 0;
    public static final int iufye = 0;
    public static final int ivgso = 0;
    public static final int ivlcc = 0;
    public static final int iymlg = 0;
    public static final int jcwnf = 0;
    public static final int jdeqb = 0;
    public static final int jfhzk = 0;
    public static final int jfjcw = 0;
    public static final int jfvsl = 0;
    public static final int jhwrd = 0;
    public static final int jiidd = 0;
    public static final int jmuke = 0;
    public static final int jniwt = 0;
    public static final int jsnin = 0;
    public static final int juzpj = 0;
    public static final int jzace = 0;
    public static final int kbvjx = 0;
    public static final int keuyu = 0;
    public static final int kgaoa = 0;
    public static final int khusk = 0;
    public static final int khvvh = 0;
    public static final int khxxj = 0;
    public static final int ksaec = 0;
    public static final int kuemd = 0;
    public static final int kwpdm = 0;
    public static final int kxjxq = 0;
    public static final int ldnei = 0;
    public static final int lewlb = 0;
    public static final int lijvk = 0;
    public static final int ljldm = 0;
    public static final int lkufn = 0;
    public static final int lnlaj = 0;
    public static final int lrfzc = 0;
    public static final int lzmul = 0;
    public static final int mddru = 0;
    public static final int mdezs = 0;
    public static final int mdtmm = 0;
    public static final int mkggo = 0;
    public static final int mklxe = 0;
    public static final int mkxrh = 0;
    public static final int mlxpp = 0;
    public static final int mqedx = 0;
    public static final int mtmbd = 0;
    public static final int mujsy = 0;
    public static final int nbarh = 0;
    public static final int nbaun = 0;
    public static final int nevjo = 0;
    public static final int nhlhk = 0;
    public static final int nleim = 0;
    public static final int nmqui = 0;
    public static final int nnhmk = 0;
    public static final int npbju = 0;
    public static final int nupjo = 0;
    public static final int nvfxd = 0;
    public static final int nvubt = 0;
    public static final int oacet = 0;
    public static final int obbga = 0;
    public static final int ofzft = 0;
    public static final int oonfj = 0;
    public static final int opggn = 0;
    public static final int pbuwi = 0;
    public static final int pkkhh = 0;
    public static final int pkpho = 0;
    public static final int posbi = 0;
    public static final int prxqx = 0;
    public static final int pwsgm = 0;
    public static final int pwynj = 0;
    public static final int pxclc = 0;
    public static final int pxttk = 0;
    public static final int pzmyf = 0;
    public static final int qeizp = 0;
    public static final int qewem = 0;
    public static final int qgbau = 0;
    public static final int qlpaq = 0;
    public static final int qqahx = 0;
    public static final int qthfx = 0;
    public static final int qujhp = 0;
    public static final int qvydw = 0;
    public static final int qyuzm = 0;
    public static final int qznza = 0;
    public static final int rcnap = 0;
    public static final int rjefg = 0;
    public static final int rlauz = 0;
    public static final int rnaxn = 0;
    public static final int rwnce = 0;
    public static final int rxkdm = 0;
    public static final int ryunk = 0;
    public static final int siulk = 0;
    public static final int skbie = 0;
    public static final int slwdu = 0;
    public static final int snnqj = 0;
    public static final int svkpk = 0;
    public static final int tcfzw = 0;
    public static final int tffdi = 0;
    public static final int tgnmd = 0;
    public static final int tovtm = 0;
    public static final int uadhp = 0;
    public static final int uadlj = 0;
    public static final int ubvet = 0;
    public static final int uexho = 0;
    public static final int ufzon = 0;
    public static final int uhzeg = 0;
    public static final int uiesj = 0;
    public static final int uipxe = 0;
    public static final int undbh = 0;
    public static final int upigd = 0;
    public static final int uvgna = 0;
    public static final int uwtyx = 0;
    public static final int vaqgb = 0;
    public static final int vazcu = 0;
    public static final int vdvhu = 0;
    public static final int vfrcj = 0;
    public static final int vjlko = 0;
    public static final int vkkzw = 0;
    public static final int vorgy = 0;
    public static final int vpoeu = 0;
    public static final int vqdjk = 0;
    public static final int vspwj = 0;
    public static final int vuiux = 0;
    public static final int vvgmc = 0;
    public static final int vwsyq = 0;
    public static final int vxaix = 0;
    public static final int wbtht = 0;
    public static final int wdtzk = 0;
    public static final int whoze = 0;
    public static final int wkmgp = 0;
    public static final int wloet = 0;
    public static final int wmncf = 0;
    public static final int wnpkr = 0;
    public static final int wujfu = 0;
    public static final int xaior = 0;
    public static final int xckqm = 0;
    public static final int xhhpc = 0;
    public static final int xhqjy = 0;
    public static final int xiplu = 0;
    public static final int xjtki = 0;
    public static final int xlayn = 0;
    public static final int xnqzj = 0;
    public static final int xpvjv = 0;
    public static final int xswfs = 0;
    public static final int xvxke = 0;
    public static final int xxyme = 0;
    public static final int xyodi = 0;
    public static final int yhnen = 0;
    public static final int yigig = 0;
    public static final int ynicx = 0;
    public static final int yotup = 0;
    public static final int ypdtw = 0;
    public static final int yswxh = 0;
    public static final int ytrti = 0;
    public static final int yvedl = 0;
    public static final int yxodc = 0;
    public static final int yyosz = 0;
    public static final int ziezw = 0;
    public static final int zktaa = 0;
    public static final int zvtwk = 0;

    static {
        // Runs once, when the JVM initializes the class, and reading the zero-valued constants
        // alone never triggers it.
        StringTable.register(Codes.class, 18);
    }

    /**
     * Private and empty, so the class cannot be instantiated from outside and serves only as a
     * holder of static members.
     */
    private Codes() {
    }
}
