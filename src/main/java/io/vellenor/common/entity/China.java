/*
 * Models a province and city tree: China holds a list of Province and each Province a list of
 * City, with only getters for the lists and setters for names. Both types compare and hash by name
 * alone, null included. So two provinces with the same name are equal even when their city lists
 * differ, and toString yields that name, null if unset.
 */
package io.vellenor.common.entity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * assets/china.json 的内容：省份列表，每个省份带城市列表；省、市按名字比较，toString 为名字
 */
public class China {
    private ArrayList<Province> state;

    public ArrayList<Province> getState() {
        return state;
    }

    /**
     * Non-static inner class: a Province needs an enclosing China, and a City in turn needs an
     * enclosing Province.
     */
    public class Province {
        private String name;
        private ArrayList<City> city;

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<City> getCity() {
            return city;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Province && Objects.equals(name, ((Province) o).name);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(name);
        }

        @Override
        public String toString() {
            return name;
        }

        public class City {
            private String name;

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public boolean equals(Object o) {
                return o instanceof City && Objects.equals(name, ((City) o).name);
            }

            @Override
            public int hashCode() {
                return Objects.hashCode(name);
            }

            @Override
            public String toString() {
                return name;
            }
        }
    }
}
