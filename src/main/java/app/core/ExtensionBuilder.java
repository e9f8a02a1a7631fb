package app.core;

public interface ExtensionBuilder extends ReadableEntry
{
	/**
	 * Each method here returns an ExtensionBuilder so calls can be chained.
	 */
	ExtensionBuilder withCounter(long c, CounterUnit p);

	ExtensionBuilder withKey(TemporalFieldKey k, long v);

	boolean containsEntry(CounterUnit p);

	ExtensionBuilder withSubject(SubjectValue s);

	ExtensionBuilder withCounterOf(long c, CounterUnit p);

	ExtensionBuilder withFlags(PointMapper elementProvider);

	long mergeWith(ExtensionBuilder r, CounterUnit p);

	ExtensionBuilder withSubjectCopy(SubjectValue s);
}
