/*
 * Concrete ResourceBase that only passes its config to the base constructor.
 */
package app.ads;

public class ResourceWrapper extends ResourceBase { public ResourceWrapper(ResourceConfig k) {super(k);} }
