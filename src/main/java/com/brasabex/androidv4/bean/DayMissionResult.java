/*
 * Response listing tasks: a content string plus task_list. Each TaskList entry carries an id,
 * jump, pic_url, description, reward_coin, count, task_state, task_number and title. Every member
 * is a private field with a plain getter and setter.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class DayMissionResult extends BaseResultEntity {

    private String content;
    private List<TaskList> task_list;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself; it is null when never set, so check before iterating.
     */
    public List<TaskList> getTask_list() {
        return task_list;
    }

    public void setTask_list(List<TaskList> task_list) {
        this.task_list = task_list;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing DayMissionResult and
     * cannot be created with a bare new TaskList() outside one.
     */
    public class TaskList {

        private int task_id;
        private int jump;
        private String pic_url;
        private String describe_task;
        private int reward_coin;
        /**
         * count and task_number are separate ints; nothing here relates one to the other or limits
         * either one.
         */
        private int count;
        private int task_state;
        private int task_number;
        private String title;

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public int getJump() {
            return jump;
        }

        public void setJump(int jump) {
            this.jump = jump;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getDescribe_task() {
            return describe_task;
        }

        public void setDescribe_task(String describe_task) {
            this.describe_task = describe_task;
        }

        public int getReward_coin() {
            return reward_coin;
        }

        public void setReward_coin(int reward_coin) {
            this.reward_coin = reward_coin;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getTask_state() {
            return task_state;
        }

        public void setTask_state(int task_state) {
            this.task_state = task_state;
        }

        public int getTask_number() {
            return task_number;
        }

        public void setTask_number(int task_number) {
            this.task_number = task_number;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
