/*
 * Static getter and setter give outside code access to a FollowUpCare instance's _id field.
 */
package br.com.ixtatra.ais.model;

public final class FollowUpCare_Helper {
    public static final Long get_id(FollowUpCare receiver) {
        return receiver._id;
    }

    public static final void set_id(FollowUpCare receiver, Long l) {
        receiver._id = l;
    }
}
