package app.core;

public class Algorithm128Bit
	extends AlgorithmBase
{
	public Algorithm128Bit()
	{
		// Name comes from the string table, size is 128, and each instance gets a new
		// DigestAlgorithm.
		super(
			StringTable.lookup(14873),
			128,
			new DigestAlgorithm());
	}
}
