/*
 * Declares an empty class with no members, so only its type carries meaning.
 */
package cn.garlatec.xpg.modules.common.model.event

class WatchVideoEvent
