package app.core;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Integers;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ParameterMapSpec
implements AlgorithmParameterSpec
{
	public static final int SLOT_ALPHA   = 0;
	public static final int SLOT_BRAVO   = 0;
	public static final int SLOT_CHARLIE = 0;
	public static final int SLOT_DELTA   = 0;
	public static final int SLOT_ECHO    = 0;
	public static final int SLOT_FOXTROT = 0;
	public static final int SLOT_GOLF    = 0;
	public static final int SLOT_HOTEL   = 0;
	
	static {
		StringTable.init(ParameterMapSpec.class, 672);
	}
	
	Map parameterMap;
	
	/**
	 * Create a parameter spec with a empty hashmap as the
	 * backing parameter map
	 */
	public ParameterMapSpec() {
		// The new map is reachable only through the unmodifiable view, so it stays empty.
		this(new HashMap());
	}
	
	/**
	 * Create a parameter spec with the specified hashmap
	 * as the backing parameter map.  What is returned
	 * from getParameterMap() will be an unmodifiable
	 * view of this map
	 */
	ParameterMapSpec(Map parameterMap) {
		// The view blocks writes through this spec, but later changes to the passed map still show
		// through it.
		this.parameterMap = Collections.unmodifiableMap(parameterMap);
	}
	
	/**
	 * Returns a map of the parameters provided in this
	 * parameter spec
	 */
	public Map getParameterMap() {
		return parameterMap;
	}
	
	/**
	 * Returns a copy of the value stored under key (index) 0
	 */
	public byte[] getKey0() {
		// Throws ClassCastException if the value stored under this key is not a byte array.
		return Arrays.clone((byte[])parameterMap.get(Integers.valueOf(0)));
	}
	
	/**
	 * Returns a copy of the value stored under key (index) 20
	 */
	public byte[] getKey20() {
		return Arrays.clone((byte[])parameterMap.get(Integers.valueOf(20)));
	}

	/**
	 * Returns a copy of the value stored under key (index) 16
	 */
	public byte[] getKey16() {
		return Arrays.clone((byte[])parameterMap.get(Integers.valueOf(16)));
	}
	
	/**
	 * Returns a copy of the value stored under key (index) 12
	 */
	public byte[] getKey12() {
		return Arrays.clone((byte[])parameterMap.get(Integers.valueOf(12)));
	}
	
	/**
	 * Returns a copy of the value stored under key (index) 8
	 */
	public byte[] getKey8() {
		return Arrays.clone((byte[])parameterMap.get(Integers.valueOf(8)));
	}
	
} //ParameterMapSpec
