package app.core;

/**
 * Holds a set of int constants, every one equal to zero, plus a static block that registers the
 * class with StringTable under 74. Each field is a compile-time constant whose value Java copies
 * into the code that reads it. Reading a field therefore neither loads this class nor runs the
 * registration; only another first use, such as Class.forName, does.
 */
public final class Tags {
    public static final int abdlk = 0;
    public static final int acszy = 0;
    public static final int adxks = 0;
    public static final int alnjk = 0;
    public static final int amdtt = 0;
    public static final int amowk = 0;
    public static final int arusm = 0;
    public static final int baxzl = 0;
    public static final int bgoio = 0;
    public static final int bqkob = 0;
    public static final int brfgn = 0;
    public static final int btndw = 0;
    public static final int bvnmq = 0;
    public static final int bycxg = 0;
    public static final int cassd = 0;
    public static final int cbjrh = 0;
    public static final int ceugm = 0;
    public static final int cfilw = 0;
    public static final int chiys = 0;
    public static final int cpgdy = 0;
    public static final int crdol = 0;
    public static final int ctvpj = 0;
    public static final int dgdqq = 0;
    public static final int djqvg = 0;
    public static final int dtgiz = 0;
    public static final int dvtew = 0;
    public static final int dzvqu = 0;
    public static final int efwwg = 0;
    public static final int emlbs = 0;
    public static final int eozzb = 0;
    public static final int epqhd = 0;
    public static final int eyyrt = 0;
    public static final int ezdgr = 0;
    public static final int fcrlz = 0;
    public static final int fkrmu = 0;
    public static final int fqbzo = 0;
    public static final int fqcdy = 0;
    public static final int gahde = 0;
    public static final int ggrie = 0;
    public static final int ghfto = 0;
    public static final int ghuai = 0;
    public static final int gxbhv = 0;
    public static final int gzagw = 0;
    public static final int hbphx = 0;
    public static final int hcfyy = 0;
    public static final int hjtgw = 0;
    public static final int hnciv = 0;
    public static final int hpfyf = 0;
    public static final int hpyzn = 0;
    public static final int hrkof = 0;
    public static final int hxkjx = 0;
    public static final int iebuc = 0;
    public static final int ilvun = 0;
    public static final int invtg = 0;
    public static final int iqkrs = 0;
    public static final int izgjx = 0;
    public static final int jcief = 0;
    public static final int jhbmt = 0;
    public static final int jjtoi = 0;
    public static final int jlxfu = 0;
    public static final int kffgp = 0;
    public static final int klznc = 0;
    public static final int ksxsy = 0;
    public static final int kxswm = 0;
    public static final int lknkk = 0;
    public static final int mmwct = 0;
    public static final int nakzc = 0;
    public static final int nczik = 0;
    public static final int nfsev = 0;
    public static final int ngwid = 0;
    public static final int nifkz = 0;
    public static final int nmqtx = 0;
    public static final int opewf = 0;
    public static final int oqovc = 0;
    public static final int pcewx = 0;
    public static final int ppdde = 0;
    public static final int pvjca = 0;
    public static final int qdgvq = 0;
    public static final int qegks = 0;
    public static final int qfheg = 0;
    public static final int qkzau = 0;
    public static final int quwcw = 0;
    public static final int qvprv = 0;
    public static final int qxiuf = 0;
    public static final int rakkb = 0;
    public static final int rcngy = 0;
    public static final int rreja = 0;
    public static final int rsepr = 0;
    public static final int rxbee = 0;
    public static final int rxfeu = 0;
    public static final int rxwkf = 0;
    public static final int shtpv = 0;
    public static final int sjmvy = 0;
    public static final int sligt = 0;
    public static final int stavc = 0;
    public static final int tnvmi = 0;
    public static final int tphbm = 0;
    public static final int txdmi = 0;
    public static final int ufimi = 0;
    public static final int uiomb = 0;
    public static final int vfvjp = 0;
    public static final int wdfhd = 0;
    public static final int wfult = 0;
    public static final int wvhtl = 0;
    public static final int wvkmu = 0;
    public static final int xarhq = 0;
    public static final int xnhbe = 0;
    public static final int xnyvc = 0;
    public static final int xyomb = 0;
    public static final int xyreg = 0;
    public static final int ybcmq = 0;
    public static final int ybpkr = 0;
    public static final int yuquk = 0;
    public static final int zijup = 0;
    public static final int zlwei = 0;
    public static final int zpest = 0;
    public static final int zqffg = 0;
    public static final int zrihg = 0;

    static {
        // Runs once, at class initialization, which reading the zero-valued constants alone never
        // triggers.
        StringTable.register(Tags.class, 74);
    }

    /**
     * Private and empty, so the class cannot be instantiated from outside and only holds static
     * members.
     */
    private Tags() {
    }
}
