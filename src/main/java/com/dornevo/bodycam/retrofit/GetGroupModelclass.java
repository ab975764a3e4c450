/*
 * Gson model for a list of groups, each with an id, a name, a creation date as text, and counts of
 * members and pending members. The numeric fields are primitive ints, so a value missing from the
 * JSON reads as 0 rather than null.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetGroupModelclass implements Serializable {
    /**
     * Null, not an empty list, when the response omits record.
     */
    @Expose
    @SerializedName("record")
    private List<Record> record;

    public List<Record> getRecord() {
        return record;
    }

    public static class Record implements Serializable {
        /**
         * Primitive, so a missing id reads as 0 and can't be told apart from a real 0.
         */
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("groupName")
        private String groupName;
        /**
         * Kept as the server's text; no date parsing happens here.
         */
        @Expose
        @SerializedName("createdDate")
        private String createdDate;
        @Expose
        @SerializedName("groupMember")
        private int groupMember;
        @Expose
        @SerializedName("pendingMember")
        private int pendingMember;

        public int getId() {
            return id;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public int getGroupMember() {
            return groupMember;
        }

        public int getPendingMember() {
            return pendingMember;
        }
    }
}
