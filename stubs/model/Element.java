// Stand-in for an unidentified library that R8 merged into NetworkFilters: an element and its owner's members.
package model;

public class Element {
    private final Owner owner;

    public Element(Owner owner) {
        this.owner = owner;
    }

    public Owner getOwner() {
        return owner;
    }

    public static class Owner {
        private final Member[] members;

        public Owner(Member[] members) {
            this.members = members;
        }

        public Member[] getMembers() {
            return members;
        }
    }
}
