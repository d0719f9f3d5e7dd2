/*
 * Abstract subclass of SampleQueueBase that declares no members of its own.
 */
package app.ads;

public abstract class AbstractSampleQueue extends SampleQueueBase {
}
