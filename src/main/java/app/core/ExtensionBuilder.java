/*
 * Extends ThreeTen's TemporalAccessor with operations that take units, fields, amounts or a
 * PointMapper and return an ExtensionBuilder, so calls can be chained; mergeWith takes another
 * builder and a unit and yields a long.
 */
package app.core;

import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalAmount;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalUnit;

public interface ExtensionBuilder extends TemporalAccessor
{
	ExtensionBuilder withCounter(long c, TemporalUnit p);

	ExtensionBuilder withKey(TemporalField k, long v);

	boolean containsEntry(TemporalUnit p);

	ExtensionBuilder withSubject(TemporalAmount s);

	ExtensionBuilder withCounterOf(long c, TemporalUnit p);

	ExtensionBuilder withFlags(PointMapper elementProvider);

	long mergeWith(ExtensionBuilder r, TemporalUnit p);

	ExtensionBuilder withSubjectCopy(TemporalAmount s);
}
