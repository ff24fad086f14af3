/*
 * Empty public class in the app package, with no fields or methods.
 */
package cn.garlatec.xpg;

public class DataBindingTriggerClass {
}
