package tv.athena.service.api

/** A broadcast group: its type and id. */
class GroupType(val groupType: Long, val groupId: Long)
