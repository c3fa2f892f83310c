/*
 * Empty abstract base for MeasurementApi implementations; it declares no members.
 */
package analytics.measurement;

import measure.MeasurementApi;

public abstract class MeasurementServiceBase implements MeasurementApi {
}
