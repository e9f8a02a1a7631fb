/*
 * Holds 144 int constants, constant001 through constant144, and every one of them is 0x0. The
 * class cannot be instantiated and exists only for its static members. Its static initializer
 * registers the class with StringTable once, when the class is initialized.
 */
package app.core;

public final class CodeFlags {
    /**
     * Each of these fields is a compile-time constant. Java inlines reads of them into the classes
     * that use them, so reading one does not initialize CodeFlags and does not run the
     * registration below.
     */
    public static final int constant001 = 0x0;
    public static final int constant002 = 0x0;
    public static final int constant003 = 0x0;
    public static final int constant004 = 0x0;
    public static final int constant005 = 0x0;
    public static final int constant006 = 0x0;
    public static final int constant007 = 0x0;
    public static final int constant008 = 0x0;
    public static final int constant009 = 0x0;
    public static final int constant010 = 0x0;
    public static final int constant011 = 0x0;
    public static final int constant012 = 0x0;
    public static final int constant013 = 0x0;
    public static final int constant014 = 0x0;
    public static final int constant015 = 0x0;
    public static final int constant016 = 0x0;
    public static final int constant017 = 0x0;
    public static final int constant018 = 0x0;
    public static final int constant019 = 0x0;
    public static final int constant020 = 0x0;
    public static final int constant021 = 0x0;
    public static final int constant022 = 0x0;
    public static final int constant023 = 0x0;
    public static final int constant024 = 0x0;
    public static final int constant025 = 0x0;
    public static final int constant026 = 0x0;
    public static final int constant027 = 0x0;
    public static final int constant028 = 0x0;
    public static final int constant029 = 0x0;
    public static final int constant030 = 0x0;
    public static final int constant031 = 0x0;
    public static final int constant032 = 0x0;
    public static final int constant033 = 0x0;
    public static final int constant034 = 0x0;
    public static final int constant035 = 0x0;
    public static final int constant036 = 0x0;
    public static final int constant037 = 0x0;
    public static final int constant038 = 0x0;
    public static final int constant039 = 0x0;
    public static final int constant040 = 0x0;
    public static final int constant041 = 0x0;
    public static final int constant042 = 0x0;
    public static final int constant043 = 0x0;
    public static final int constant044 = 0x0;
    public static final int constant045 = 0x0;
    public static final int constant046 = 0x0;
    public static final int constant047 = 0x0;
    public static final int constant048 = 0x0;
    public static final int constant049 = 0x0;
    public static final int constant050 = 0x0;
    public static final int constant051 = 0x0;
    public static final int constant052 = 0x0;
    public static final int constant053 = 0x0;
    public static final int constant054 = 0x0;
    public static final int constant055 = 0x0;
    public static final int constant056 = 0x0;
    public static final int constant057 = 0x0;
    public static final int constant058 = 0x0;
    public static final int constant059 = 0x0;
    public static final int constant060 = 0x0;
    public static final int constant061 = 0x0;
    public static final int constant062 = 0x0;
    public static final int constant063 = 0x0;
    public static final int constant064 = 0x0;
    public static final int constant065 = 0x0;
    public static final int constant066 = 0x0;
    public static final int constant067 = 0x0;
    public static final int constant068 = 0x0;
    public static final int constant069 = 0x0;
    public static final int constant070 = 0x0;
    public static final int constant071 = 0x0;
    public static final int constant072 = 0x0;
    public static final int constant073 = 0x0;
    public static final int constant074 = 0x0;
    public static final int constant075 = 0x0;
    public static final int constant076 = 0x0;
    public static final int constant077 = 0x0;
    public static final int constant078 = 0x0;
    public static final int constant079 = 0x0;
    public static final int constant080 = 0x0;
    public static final int constant081 = 0x0;
    public static final int constant082 = 0x0;
    public static final int constant083 = 0x0;
    public static final int constant084 = 0x0;
    public static final int constant085 = 0x0;
    public static final int constant086 = 0x0;
    public static final int constant087 = 0x0;
    public static final int constant088 = 0x0;
    public static final int constant089 = 0x0;
    public static final int constant090 = 0x0;
    public static final int constant091 = 0x0;
    public static final int constant092 = 0x0;
    public static final int constant093 = 0x0;
    public static final int constant094 = 0x0;
    public static final int constant095 = 0x0;
    public static final int constant096 = 0x0;
    public static final int constant097 = 0x0;
    public static final int constant098 = 0x0;
    public static final int constant099 = 0x0;
    public static final int constant100 = 0x0;
    public static final int constant101 = 0x0;
    public static final int constant102 = 0x0;
    public static final int constant103 = 0x0;
    public static final int constant104 = 0x0;
    public static final int constant105 = 0x0;
    public static final int constant106 = 0x0;
    public static final int constant107 = 0x0;
    public static final int constant108 = 0x0;
    public static final int constant109 = 0x0;
    public static final int constant110 = 0x0;
    public static final int constant111 = 0x0;
    public static final int constant112 = 0x0;
    public static final int constant113 = 0x0;
    public static final int constant114 = 0x0;
    public static final int constant115 = 0x0;
    public static final int constant116 = 0x0;
    public static final int constant117 = 0x0;
    public static final int constant118 = 0x0;
    public static final int constant119 = 0x0;
    public static final int constant120 = 0x0;
    public static final int constant121 = 0x0;
    public static final int constant122 = 0x0;
    public static final int constant123 = 0x0;
    public static final int constant124 = 0x0;
    public static final int constant125 = 0x0;
    public static final int constant126 = 0x0;
    public static final int constant127 = 0x0;
    public static final int constant128 = 0x0;
    public static final int constant129 = 0x0;
    public static final int constant130 = 0x0;
    public static final int constant131 = 0x0;
    public static final int constant132 = 0x0;
    public static final int constant133 = 0x0;
    public static final int constant134 = 0x0;
    public static final int constant135 = 0x0;
    public static final int constant136 = 0x0;
    public static final int constant137 = 0x0;
    public static final int constant138 = 0x0;
    public static final int constant139 = 0x0;
    public static final int constant140 = 0x0;
    public static final int constant141 = 0x0;
    public static final int constant142 = 0x0;
    public static final int constant143 = 0x0;
    public static final int constant144 = 0x0;

    static {
        // Runs once per class loader when CodeFlags is initialized, passing the class and the
        // value 60 to StringTable.register.
        StringTable.register(CodeFlags.class, 60);
    }

    /**
     * The private constructor blocks instantiation from outside the class.
     */
    private CodeFlags() {
    }
}
