package shop

type Order struct {
	Customer *Customer
	Items    []Item `json:"items"`
	Tags     map[string]Tag
	Index    map[Tag]Item
	Updates  chan Item
}

type (
	Customer struct{ Name, Email string }
	Item     struct {
		Title string
	}
)

type Tag struct {
	Label string
}

type Money struct {
	Amount int
}

func (o *Order) Total() (Money, error) {
	return Money{Amount: len(o.Items)}, nil
}
