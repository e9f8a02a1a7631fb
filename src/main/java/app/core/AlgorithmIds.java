/*
 * Five shared AlgorithmOid constants, each built once at interface initialization from its own
 * StringTable entry.
 */
package app.core;

public interface AlgorithmIds {
    AlgorithmOid ALG_ID_1 = new AlgorithmOid(StringTable.get(16740));

    AlgorithmOid ALG_ID_2 = new AlgorithmOid(StringTable.get(16741));

    AlgorithmOid ALG_ID_3 = new AlgorithmOid(StringTable.get(16742));

    AlgorithmOid ALG_ID_4 = new AlgorithmOid(StringTable.get(16743));

    AlgorithmOid ALG_ID_5 = new AlgorithmOid(StringTable.get(16744));
}
